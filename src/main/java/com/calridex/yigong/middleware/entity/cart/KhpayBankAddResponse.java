/*
 * Holds three strings from a bank add response: a base URL, HTML content and a bind return URL,
 * with plain accessors and no checks.
 */
package com.calridex.yigong.middleware.entity.cart;

/**
 * Unlike CartSettleResponse, this class does not implement Serializable.
 */
public class KhpayBankAddResponse {
    private String kypayBaseUrl;
    private String htmlContent;
    private String bindReturnUrl;

    public String getKypayBaseUrl() {
        return kypayBaseUrl;
    }

    public void setKypayBaseUrl(String kypayBaseUrl) {
        this.kypayBaseUrl = kypayBaseUrl;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public String getBindReturnUrl() {
        return bindReturnUrl;
    }

    public void setBindReturnUrl(String bindReturnUrl) {
        this.bindReturnUrl = bindReturnUrl;
    }
}
