package com.lanlavio.pyf.entity;

import java.io.Serializable;

public class CustomeDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Passed to the edit screen as the Intent extra "item", so it is Serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * agent_custo_id : 6
         * name : 客户名
         * phone : 13800000000
         * address : 地址
         * source : 来源
         * targ_prop : 目标楼盘
         * remarks : 备注
         * status : 0 under review, 1 passed, 2 not passed
         */

        private String agent_custo_id;
        private String name;
        private String phone;
        private String address;
        private String source;
        private String targ_prop;
        private String remarks;
        private int status;

        public String getAgent_custo_id() {
            return agent_custo_id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getSource() {
            return source;
        }

        public String getTarg_prop() {
            return targ_prop;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getStatus() {
            return status;
        }
    }
}
