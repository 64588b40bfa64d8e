/*
 * Maps this month's performance reply as a status, then data, then data again, with the totals in
 * the innermost level. All six amounts are doubles, unlike the per-day reply, which sends them as
 * text.
 */
package com.dh.assistantdaoner.bean;

/**
 * Reply of yjgl: this month's team and personal amounts, T0 and T1 split, under data.data.
 */
public class YejiGuanliBean {

    private String status;
    private DataBeanX data;

    public String getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Being double, a missing key reads 0.0 and cannot be told from a real zero.
             */
            private double all_amt;
            /**
             * The T0 and T1 parts are kept apart from the totals, and nothing checks that they add
             * up to the total.
             */
            private double all_amt_T0;
            private double all_amt_T1;
            private double person_amt;
            private double person_amt_T0;
            private double person_amt_T1;

            public double getAll_amt() {
                return all_amt;
            }

            public double getAll_amt_T0() {
                return all_amt_T0;
            }

            public double getAll_amt_T1() {
                return all_amt_T1;
            }

            public double getPerson_amt() {
                return person_amt;
            }

            public double getPerson_amt_T0() {
                return person_amt_T0;
            }

            public double getPerson_amt_T1() {
                return person_amt_T1;
            }
        }
    }
}
