/*
 * Maps the pay order answer for Gson. The status wraps data, which wraps app_response, and
 * app_response carries the signed fields that a WeChat Pay request needs. These fields are read as
 * sent and should be passed on unchanged, because the sign covers them.
 */
package com.bradetor.blackbears.bean;

/**
 * Answer of WECHAT_PAY: the prepaid order to hand to WeChat Pay.
 */
public class WeChatPay {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AppResponseBean app_response;

        public AppResponseBean getApp_response() {
            return app_response;
        }

        /**
         * The fields of a WeChat pay request, as the server signed them.
         */
        public static class AppResponseBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * Seconds since the epoch, as a number; the field is primitive, so a missing value
             * reads as 0.
             */
            private long timestamp;
            /**
             * Signature over the other fields; changing any of them before sending the request
             * makes it fail.
             */
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
