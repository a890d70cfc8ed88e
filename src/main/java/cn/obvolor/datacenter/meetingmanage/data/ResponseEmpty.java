/*
 * Has no fields, and its only constructor just calls super().
 */
package cn.obvolor.datacenter.meetingmanage.data;

public class ResponseEmpty {

    public ResponseEmpty(){
        super();
    }

}
