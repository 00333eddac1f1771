/*
 * Gson shape of a reply carrying one record: a status code and a data object whose city, time,
 * price and fee fields, including totalFee, are all strings.
 */
package com.talvalix.ridesharehelper.bean;

public class ValuationEditBean {
    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        /**
         * Amounts arrive as strings, so a caller must parse them before doing arithmetic. A key
         * missing from the reply leaves its getter returning null.
         */
        private String city, time, startPrice, startRoad, price, treeWaitingTime, waitingPrice, totalFee;

        public String getCity() {
            return city;
        }

        public String getTime() {
            return time;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public String getStartRoad() {
            return startRoad;
        }

        public String getPrice() {
            return price;
        }

        public String getTreeWaitingTime() {
            return treeWaitingTime;
        }

        public String getWaitingPrice() {
            return waitingPrice;
        }

        public String getTotalFee() {
            return totalFee;
        }
    }
}
