/*
 * Payment channels with numeric codes WX = 1 and ZFB = 2; the label argument is not kept.
 */
package unnamed;

public enum PayChannel {

    WX("微信", 1), ZFB("支付宝", 2);

    public int code;

    PayChannel(String key, int val) {
        code = val;
    }

    public int getType() {
        return code;
    }
}
