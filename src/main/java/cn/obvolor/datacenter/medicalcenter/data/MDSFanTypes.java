/*
 * Plain holder for one fan type's id and name, both empty by default.
 */
package cn.obvolor.datacenter.medicalcenter.data;

public class MDSFanTypes {
    public String id = "";
    public String name = "";

    public MDSFanTypes(){

    }
    /**
     * Copies both fields from info, which must be non-null.
     */
    public MDSFanTypes(MDSFanTypes info){
        this.id = info.id;
        this.name = info.name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
