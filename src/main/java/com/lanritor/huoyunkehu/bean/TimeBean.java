/*
 * Holds an integer code, a text info value and a res record grouping three lists of choices: day
 * entries, slot entries and plain time strings. Day and slot entries are small nested classes,
 * each pairing a display string with a numeric id, and nothing links a day to a slot. All
 * accessors just read or write fields.
 */
package com.lanritor.huoyunkehu.bean;

import java.util.List;

public class TimeBean {

    private int code;
    private String info;
    /**
     * Named res rather than data as in the order beans; null until set, so
     * getRes().getDeliver_day() throws NullPointerException on an unset bean.
     */
    private ResBean res;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {
        private List<DeliverDayBean> deliver_day;
        private List<DeliverSlotBean> deliver_slot;
        /**
         * Plain Strings, unlike the two lists above, so these entries carry no id.
         */
        private List<String> deliver_time;

        public List<DeliverDayBean> getDeliver_day() {
            return deliver_day;
        }

        public void setDeliver_day(List<DeliverDayBean> deliver_day) {
            this.deliver_day = deliver_day;
        }

        public List<DeliverSlotBean> getDeliver_slot() {
            return deliver_slot;
        }

        public void setDeliver_slot(List<DeliverSlotBean> deliver_slot) {
            this.deliver_slot = deliver_slot;
        }

        public List<String> getDeliver_time() {
            return deliver_time;
        }

        public void setDeliver_time(List<String> deliver_time) {
            this.deliver_time = deliver_time;
        }

        public static class DeliverDayBean {

            private String deliver_day;
            /**
             * A long, so it can hold values past 2147483647 that the int field d_id cannot; reads
             * 0 when never set.
             */
            private long time;
            private int d_id;

            public int getD_id() {
                return d_id;
            }

            public void setD_id(int d_id) {
                this.d_id = d_id;
            }

            public String getDeliver_day() {
                return deliver_day;
            }

            public void setDeliver_day(String deliver_day) {
                this.deliver_day = deliver_day;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }

        public static class DeliverSlotBean {

            private String deliver_slot;
            /**
             * An int defaulting to 0; an entry whose id was never set cannot be told from one set
             * to 0.
             */
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDeliver_slot() {
                return deliver_slot;
            }

            public void setDeliver_slot(String deliver_slot) {
                this.deliver_slot = deliver_slot;
            }
        }
    }
}
