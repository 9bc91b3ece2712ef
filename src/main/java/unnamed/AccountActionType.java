/*
 * Lists the account actions, each holding the lowercase string code that getType returns.
 */
package unnamed;

public enum  AccountActionType {
    Register("register"),
    BindMobile("bind_mobile"),
    SavaAlipay("save_alipay");

    AccountActionType(String t){
        type=t;
    }
    public String type;
    public String getType(){
        return type;
    }
}
