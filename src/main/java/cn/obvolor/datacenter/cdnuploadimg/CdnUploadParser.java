package cn.obvolor.datacenter.cdnuploadimg;

import cn.obvolor.datacenter.PlayParser;

/**
 * CDN应答解析：整个应答作为body
 */
public class CdnUploadParser extends PlayParser {
}
