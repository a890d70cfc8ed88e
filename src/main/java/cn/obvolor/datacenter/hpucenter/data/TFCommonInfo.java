/*
 * Holds a pair of strings, tfNum and tfId, both starting empty so a fresh instance returns no
 * nulls from its getters.
 */
package cn.obvolor.datacenter.hpucenter.data;

public class TFCommonInfo {
    public String tfNum;
    public String tfId;

    public TFCommonInfo(){
        tfNum = "";
        tfId = "";
    }
    public String getTfNum() {
        return tfNum;
    }

    public void setTfNum(String tfNum) {
        this.tfNum = tfNum;
    }

    public String getTfId() {
        return tfId;
    }

    public void setTfId(String tfId) {
        this.tfId = tfId;
    }



}
