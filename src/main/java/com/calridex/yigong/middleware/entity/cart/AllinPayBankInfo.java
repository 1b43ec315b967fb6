/*
 * Carries the payment order parameters, one String field per key of the parsed submit content,
 * each with a getter and a setter and no checks. Every value is kept as text exactly as received,
 * so nothing here parses a number or a time or checks a link. The object is Serializable and can
 * be handed between screens as it is. Changing a field after parsing is not checked against the
 * others, sign included.
 */
package com.calridex.yigong.middleware.entity.cart;

import java.io.Serializable;

/**
 * Allinpay order parameters, parsed from the paySubmit content.
 */
public class AllinPayBankInfo implements Serializable {
    private String trxamt;
    private String reqsn;
    private String subject;
    private String trxreserve;
    private String validtime;
    private String notifyurl;
    private String appid;
    private String cusid;
    private String schemeurl;
    private String sign;
    /**
     * Like the other fields, paytype stays null when the key is missing from the parsed content.
     */
    private String paytype;

    public String getTrxamt() {
        return trxamt;
    }

    public void setTrxamt(String trxamt) {
        this.trxamt = trxamt;
    }

    public String getReqsn() {
        return reqsn;
    }

    public void setReqsn(String reqsn) {
        this.reqsn = reqsn;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTrxreserve() {
        return trxreserve;
    }

    public void setTrxreserve(String trxreserve) {
        this.trxreserve = trxreserve;
    }

    public String getValidtime() {
        return validtime;
    }

    public void setValidtime(String validtime) {
        this.validtime = validtime;
    }

    public String getNotifyurl() {
        return notifyurl;
    }

    public void setNotifyurl(String notifyurl) {
        this.notifyurl = notifyurl;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getCusid() {
        return cusid;
    }

    public void setCusid(String cusid) {
        this.cusid = cusid;
    }

    public String getSchemeurl() {
        return schemeurl;
    }

    public void setSchemeurl(String schemeurl) {
        this.schemeurl = schemeurl;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

}
