package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.hpucenter.HpuParser;

/**
 * 医疗中心应答解析：{"code":int,"msg":str,"data":...}，与HpuParser同一服务器同一格式
 */
public class MedicalParser extends HpuParser {
}
