/*
 * Holds the goods information lists: goods names in two parallel lists, plus packing,
 * vehicle_type, unloading and special options, each an id with a label. The outer class and every
 * nested type implement Serializable, because Java serialization throws NotSerializableException
 * for any non-serializable object reached from the root. A new nested type without the interface
 * would therefore break the transfer. SpecialBean also carries a checked flag that the screen
 * toggles.
 */
package com.lanritor.huoyunkehu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发布货源的货物信息字典，经 Bundle 传给 FahuoActivity，所以全部可序列化。
 */
public class InformationBean implements Serializable {

    private int code;
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * goods_name holds a GoodsNameBeanX object rather than a string, and that object has its
         * own goods_name list, so the same key appears at two levels.
         */
        private GoodsNameBeanX goods_name;
        private List<PackingBean> packing;
        private List<VehicleTypeBean> vehicle_type;
        private List<UnloadingBean> unloading;
        private List<SpecialBean> special;

        public GoodsNameBeanX getGoods_name() { return goods_name; }
        public List<PackingBean> getPacking() { return packing; }
        public List<VehicleTypeBean> getVehicle_type() { return vehicle_type; }
        public List<UnloadingBean> getUnloading() { return unloading; }
        public List<SpecialBean> getSpecial() { return special; }

        /**
         * list and goods_name hold items of the same shape, an id with a goods_name, kept in two
         * separate types.
         */
        public static class GoodsNameBeanX implements Serializable {
            private List<ListBean> list;
            private List<GoodsNameBean> goods_name;

            public List<ListBean> getList() { return list; }
            public List<GoodsNameBean> getGoods_name() { return goods_name; }

            public static class ListBean implements Serializable {
                private String id;
                private String goods_name;

                public String getId() { return id; }
                public String getGoods_name() { return goods_name; }
            }

            public static class GoodsNameBean implements Serializable {
                private String id;
                private String goods_name;

                public String getId() { return id; }
                public String getGoods_name() { return goods_name; }
            }
        }

        public static class PackingBean implements Serializable {
            private String id;
            private String packing;

            public String getId() { return id; }
            public String getPacking() { return packing; }
        }

        public static class VehicleTypeBean implements Serializable {
            private String id;
            private String vehicle_type;

            public String getId() { return id; }
            public String getVehicle_type() { return vehicle_type; }
        }

        public static class UnloadingBean implements Serializable {
            private String id;
            private String unloading;

            public String getId() { return id; }
            public String getUnloading() { return unloading; }
        }

        public static class SpecialBean implements Serializable {
            private String id;
            private String special;
            /**
             * Has a setter and, not being transient, is serialized with the rest of the object.
             */
            private boolean checked;    // 仅界面选中状态

            public String getId() { return id; }
            public String getSpecial() { return special; }
            public boolean isChecked() { return checked; }
            public void setChecked(boolean checked) { this.checked = checked; }
        }
    }
}
