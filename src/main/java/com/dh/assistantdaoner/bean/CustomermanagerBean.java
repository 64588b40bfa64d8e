/*
 * Unwraps the reply in three levels: status, then data.response, then the counts under data.data.
 * It mixes string team counts with int direct counts. A missing int key reads as 0 while a missing
 * string key reads as null, so callers handle the two kinds differently.
 */
package com.dh.assistantdaoner.bean;

/**
 * Reply of newshgl: merchant counts for the whole team and for direct merchants under data.data.
 * The day and month direct counts (and their _A, 达标, variants) are int because they travel as int extras.
 */
public class CustomermanagerBean {

    private String status;
    private DataBeanX data;

    public String getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Response code of the inner wrapper, separate from the top-level status.
         */
        private String response;
        private DataBean data;

        public String getResponse() {
            return response;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String all_person_cus_num;
            private String all_cus_num;
            /**
             * The day and month direct counts come in pairs, plain and _A. They are separate
             * values, and neither is derived from the other here.
             */
            private int day_per_cus_num;
            private int day_per_cus_num_A;
            private int month_per_cus_num;
            private int month_per_cus_num_A;
            private String day_cus_num;
            private String month_cus_num;

            public String getAll_person_cus_num() {
                return all_person_cus_num;
            }

            public String getAll_cus_num() {
                return all_cus_num;
            }

            public int getDay_per_cus_num() {
                return day_per_cus_num;
            }

            public int getDay_per_cus_num_A() {
                return day_per_cus_num_A;
            }

            public int getMonth_per_cus_num() {
                return month_per_cus_num;
            }

            public int getMonth_per_cus_num_A() {
                return month_per_cus_num_A;
            }

            public String getDay_cus_num() {
                return day_cus_num;
            }

            public String getMonth_cus_num() {
                return month_cus_num;
            }
        }
    }
}
