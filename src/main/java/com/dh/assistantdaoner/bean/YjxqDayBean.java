/*
 * Maps the daily or monthly performance reply as a status plus a list of rows. Each row has a date
 * key, team and personal amounts split into T0 and T1, and an agent reference.
 */
package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of yjxqx: performance per day (yyyyMMdd) or month (yyyyMM); amounts are numeric text.
 */
public class YjxqDayBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {

            /**
             * A row fills day or month, depending on the query; the unused one stays null.
             */
            private String day;
            private String month;
            /**
             * Amounts here are numeric text, not doubles as in the monthly summary, so each one
             * has to be parsed, and an empty or null value would fail that parse.
             */
            private String all_amt;
            private String all_amt_T0;
            private String all_amt_T1;
            private String person_amt;
            private String person_amt_T0;
            private String person_amt_T1;
            /**
             * An int, so when it is absent it reads 0.
             */
            private int ref_agent_id;

            public String getDay() {
                return day;
            }

            public String getMonth() {
                return month;
            }

            public String getAll_amt() {
                return all_amt;
            }

            public String getAll_amt_T0() {
                return all_amt_T0;
            }

            public String getAll_amt_T1() {
                return all_amt_T1;
            }

            public String getPerson_amt() {
                return person_amt;
            }

            public String getPerson_amt_T0() {
                return person_amt_T0;
            }

            public String getPerson_amt_T1() {
                return person_amt_T1;
            }

            public int getRef_agent_id() {
                return ref_agent_id;
            }
        }
    }
}
