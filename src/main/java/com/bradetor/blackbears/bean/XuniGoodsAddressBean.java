package com.bradetor.blackbears.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GetShouhuoAddressUrl: the user's delivery addresses, or the one whose id was asked.
 */
public class XuniGoodsAddressBean {

    private String status;
    private List<DataEntity> data;

    public String getStatus() {
        return status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One address: receiver (name, mobile), address and postcode (youzhengbianhao), and whether it
     * is the default one (is_default "1"). For virtual goods, xuni_mobile and xuni_text are the
     * number and the note given for the delivery.
     */
    public static class DataEntity implements Serializable {

        private String id;
        private String name;
        private String mobile;
        private String addr;
        private String youzhengbianhao;
        private String is_default;
        private String xuni_mobile;
        private String xuni_text;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddr() {
            return addr;
        }

        public String getYouzhengbianhao() {
            return youzhengbianhao;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getXuni_mobile() {
            return xuni_mobile;
        }

        public String getXuni_text() {
            return xuni_text;
        }
    }
}
