/*
 * Gson shape of a list reply: a status code and rows whose fields other than id are strings.
 */
package com.talvalix.ridesharehelper.bean;

import java.io.Serializable;
import java.util.List;

public class ValuationBean {
    private int code;
    private List<RowsDTO> rows;

    public int getCode() {
        return code;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    /**
     * Serializable, so a row can be put into an Intent or Bundle extra.
     */
    public static class RowsDTO implements Serializable {
        private int id;
        private String city, time, startPrice, startRoad, price, treeWaitingTime, waitingPrice;

        public int getId() {
            return id;
        }

        public String getCity() {
            return city;
        }

        public String getTime() {
            return time;
        }

        public String getStartPrice() {
            return startPrice;
        }
    }
}
