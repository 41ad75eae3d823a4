/*
 * Filled by Gson in FahuoBaoxianActivity. data holds an insurancelist of id and name pairs, which
 * feeds the insurance picker, and an SX0014 list of standardCode and description pairs, which
 * feeds the liability picker.
 */
package com.lanritor.huoyunkehu.bean;

import java.util.List;

public class InsuranceListBean {

    private int code;
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<InsurancelistBean> insurancelist;
        private List<SX0014Bean> SX0014;

        public List<InsurancelistBean> getInsurancelist() { return insurancelist; }
        public List<SX0014Bean> getSX0014() { return SX0014; }

        public static class InsurancelistBean {
            private String id;
            private String name;

            public String getId() { return id; }
            public String getName() { return name; }
        }

        /**
         * The field name SX0014 must match the JSON key exactly, because Gson maps by field name
         * here.
         */
        public static class SX0014Bean {
            private String standardCode;
            private String description;

            public String getStandardCode() { return standardCode; }
            public String getDescription() { return description; }
        }
    }
}
