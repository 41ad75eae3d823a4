/*
 * Wraps one user record under data: id, phone, name, img, type, status, counts, count and money,
 * all stored as strings with getters only.
 */
package com.lanritor.huoyunkehu.bean;

public class User {

    private int code;
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String phone;
        private String name;
        private String img;
        private String type;
        private String status;
        /**
         * counts and count are separate keys. Because money is a string, any arithmetic needs
         * parsing first.
         */
        private String counts;
        private String count;
        private String money;

        public String getId() { return id; }
        public String getPhone() { return phone; }
        public String getName() { return name; }
        public String getImg() { return img; }
        public String getType() { return type; }
        public String getStatus() { return status; }
        public String getCounts() { return counts; }
        public String getCount() { return count; }
        public String getMoney() { return money; }
    }
}
