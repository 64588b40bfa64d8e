/*
 * Holds a team-statistics reply as three nested layers. The outer status and message sit beside a
 * DataBeanX payload. DataBeanX carries its own response code and description plus a DataBean.
 * DataBean holds team-level counters and a list of per-row ResultBean entries. Every nested class
 * is static, so each layer can be built on its own and linked through setData or setResult. No
 * method computes anything: each getter returns what its setter stored, which is null for unset
 * references and 0 for unset int fields.
 */
package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Outer layer of the reply; its status and message are separate from the response and
 * response_desc one level down, and nothing keeps the two pairs in step.
 */
public class TeammanagerBean {

    /**
     * Compared by whatever code reads it; this class stores any string, null included, without
     * checking it.
     */
    private String status;
    private String message;
    /**
     * Null until setData runs, so a chain such as getData().getData().getResult() throws
     * NullPointerException if any layer was never set.
     */
    private DataBeanX data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created as new TeammanagerBean.DataBeanX() without an
     * enclosing TeammanagerBean, unlike the inner classes in VersionInfoBean.
     */
    public static class DataBeanX {

        /**
         * A second status pair inside the payload; a caller that checks only the outer status can
         * miss a value reported here, and the reverse.
         */
        private String response;
        private String response_desc;
        /**
         * Null until setData is called on this layer; the outer bean can be fully set while this
         * stays empty.
         */
        private DataBean data;

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getResponse_desc() {
            return response_desc;
        }

        public void setResponse_desc(String response_desc) {
            this.response_desc = response_desc;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Replaces the whole DataBean reference, so an earlier DataBean obtained through getData
         * is no longer reachable from this bean.
         */
        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Team-level summary: a group of primitive int counters, two Object fields, and the list
         * of rows; it is static and can be instantiated on its own.
         */
        public static class DataBean {

            /**
             * The counters are primitive ints, so an unset counter reads 0 and cannot be told
             * apart from a real zero; they also overflow silently past Integer.MAX_VALUE like any
             * int.
             */
            private int zs_agent_num;
            private int xj_agent_num;
            private int lj_agent_num;
            private int day_per_agent_num;
            private int day_agent_num;
            private int month_per_agent_num;
            /**
             * Typed Object here while ResultBean declares a field of the same name as int, so a
             * value read at this level needs a type check before casting; casting an Integer
             * works, but a Double or String throws ClassCastException.
             */
            private Object new_age_num;
            /**
             * An int here but an Object in ResultBean, so comparing the team max with a row max
             * needs the row value converted first.
             */
            private int max;
            private int month_agent_num;
            /**
             * Object typed like new_age_num above, while ResultBean.month is a primitive int; the
             * two levels do not share a type for the same name.
             */
            private Object month;
            /**
             * Null until setResult runs; code that loops over it has to guard against null as well
             * as an empty list.
             */
            private List<ResultBean> result;

            public int getZs_agent_num() {
                return zs_agent_num;
            }

            public void setZs_agent_num(int zs_agent_num) {
                this.zs_agent_num = zs_agent_num;
            }

            public int getXj_agent_num() {
                return xj_agent_num;
            }

            public void setXj_agent_num(int xj_agent_num) {
                this.xj_agent_num = xj_agent_num;
            }

            public int getLj_agent_num() {
                return lj_agent_num;
            }

            public void setLj_agent_num(int lj_agent_num) {
                this.lj_agent_num = lj_agent_num;
            }

            public int getDay_per_agent_num() {
                return day_per_agent_num;
            }

            public void setDay_per_agent_num(int day_per_agent_num) {
                this.day_per_agent_num = day_per_agent_num;
            }

            public int getDay_agent_num() {
                return day_agent_num;
            }

            public void setDay_agent_num(int day_agent_num) {
                this.day_agent_num = day_agent_num;
            }

            public int getMonth_per_agent_num() {
                return month_per_agent_num;
            }

            public void setMonth_per_agent_num(int month_per_agent_num) {
                this.month_per_agent_num = month_per_agent_num;
            }

            /**
             * Returns the stored Object as is; a caller expecting a number must check its runtime
             * type, since this level does not fix one.
             */
            public Object getNew_age_num() {
                return new_age_num;
            }

            public void setNew_age_num(Object new_age_num) {
                this.new_age_num = new_age_num;
            }

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public int getMonth_agent_num() {
                return month_agent_num;
            }

            public void setMonth_agent_num(int month_agent_num) {
                this.month_agent_num = month_agent_num;
            }

            public Object getMonth() {
                return month;
            }

            public void setMonth(Object month) {
                this.month = month;
            }

            /**
             * Returns the list reference itself, not a copy, so adding or removing rows through it
             * changes the list this bean holds.
             */
            public List<ResultBean> getResult() {
                return result;
            }

            /**
             * Stores the caller's list reference directly; later changes the caller makes to that
             * list are visible through getResult.
             */
            public void setResult(List<ResultBean> result) {
                this.result = result;
            }

            /**
             * One row of the result list; every field except new_age_num and month is an Object,
             * so their runtime types depend entirely on what was assigned.
             */
            public static class ResultBean {

                /**
                 * Each Object field starts as null; turning one into text with String.valueOf
                 * gives the four-letter string "null" rather than an empty string, so check for
                 * null before display.
                 */
                private Object id;
                private Object ref_agent_id;
                private Object agents;
                private Object photo_url;
                private Object user_name;
                private Object user_name_hash;
                private Object parent_id;
                private Object parent_name;
                private Object agent_category;
                /**
                 * Amounts come in person and all pairs, each with a plain, a T1 and a T0 variant;
                 * all six are stored separately and none is derived from the others here.
                 */
                private Object person_amt_T1;
                private Object all_amt_T1;
                private Object person_amt_T0;
                private Object all_amt_T0;
                private Object person_amt;
                private Object all_amt;
                /**
                 * Customer counts are held as Object, so summing them across rows needs each value
                 * converted to a number first.
                 */
                private Object new_cus_num;
                private Object new_per_cus_num;
                /**
                 * One of only two primitive fields in the row; it reads 0 when unset, unlike its
                 * Object neighbours, which read null.
                 */
                private int new_age_num;
                private Object new_per_age_num;
                private Object all_age_num;
                /**
                 * Object here while DataBean.max is int, so the row and team values cannot be
                 * compared with == or < without conversion.
                 */
                private Object max;
                private Object low_cus_num;
                private Object all_cus_num;
                private Object all_person_cus_num;
                /**
                 * The _dabiao variants are stored beside the plain counts with no link enforced
                 * between them; setting one leaves the other unchanged.
                 */
                private Object all_person_cus_num_dabiao;
                private Object all_cus_num_dabiao;
                /**
                 * Primitive like new_age_num, so an unset row month reads 0, while DataBean.month
                 * is the Object-typed field of the same name.
                 */
                private int month;
                private Object fenrum_category;
                /**
                 * The three fenrum amounts are independent Object fields; nothing here checks that
                 * the T0 and T1 parts add up to fenrum_amt.
                 */
                private Object fenrum_amt;
                private Object t0fenrum_amt;
                private Object t1fenrum_amt;
                private Object cus_flush_flag;

                /**
                 * Every getter in this row returns its field unchanged, so null comes back for any
                 * field whose setter was never called.
                 */
                public Object getId() {
                    return id;
                }

                public void setId(Object id) {
                    this.id = id;
                }

                public Object getRef_agent_id() {
                    return ref_agent_id;
                }

                public void setRef_agent_id(Object ref_agent_id) {
                    this.ref_agent_id = ref_agent_id;
                }

                public Object getAgents() {
                    return agents;
                }

                public void setAgents(Object agents) {
                    this.agents = agents;
                }

                public Object getPhoto_url() {
                    return photo_url;
                }

                public void setPhoto_url(Object photo_url) {
                    this.photo_url = photo_url;
                }

                public Object getUser_name() {
                    return user_name;
                }

                public void setUser_name(Object user_name) {
                    this.user_name = user_name;
                }

                public Object getUser_name_hash() {
                    return user_name_hash;
                }

                public void setUser_name_hash(Object user_name_hash) {
                    this.user_name_hash = user_name_hash;
                }

                public Object getParent_id() {
                    return parent_id;
                }

                public void setParent_id(Object parent_id) {
                    this.parent_id = parent_id;
                }

                public Object getParent_name() {
                    return parent_name;
                }

                public void setParent_name(Object parent_name) {
                    this.parent_name = parent_name;
                }

                public Object getAgent_category() {
                    return agent_category;
                }

                public void setAgent_category(Object agent_category) {
                    this.agent_category = agent_category;
                }

                public Object getPerson_amt_T1() {
                    return person_amt_T1;
                }

                public void setPerson_amt_T1(Object person_amt_T1) {
                    this.person_amt_T1 = person_amt_T1;
                }

                public Object getAll_amt_T1() {
                    return all_amt_T1;
                }

                public void setAll_amt_T1(Object all_amt_T1) {
                    this.all_amt_T1 = all_amt_T1;
                }

                public Object getPerson_amt_T0() {
                    return person_amt_T0;
                }

                public void setPerson_amt_T0(Object person_amt_T0) {
                    this.person_amt_T0 = person_amt_T0;
                }

                public Object getAll_amt_T0() {
                    return all_amt_T0;
                }

                public void setAll_amt_T0(Object all_amt_T0) {
                    this.all_amt_T0 = all_amt_T0;
                }

                public Object getPerson_amt() {
                    return person_amt;
                }

                public void setPerson_amt(Object person_amt) {
                    this.person_amt = person_amt;
                }

                public Object getAll_amt() {
                    return all_amt;
                }

                public void setAll_amt(Object all_amt) {
                    this.all_amt = all_amt;
                }

                public Object getNew_cus_num() {
                    return new_cus_num;
                }

                public void setNew_cus_num(Object new_cus_num) {
                    this.new_cus_num = new_cus_num;
                }

                public Object getNew_per_cus_num() {
                    return new_per_cus_num;
                }

                public void setNew_per_cus_num(Object new_per_cus_num) {
                    this.new_per_cus_num = new_per_cus_num;
                }

                /**
                 * Returns a primitive int, giving 0 for a row whose new_age_num was never set;
                 * DataBean.getNew_age_num returns Object instead.
                 */
                public int getNew_age_num() {
                    return new_age_num;
                }

                public void setNew_age_num(int new_age_num) {
                    this.new_age_num = new_age_num;
                }

                public Object getNew_per_age_num() {
                    return new_per_age_num;
                }

                public void setNew_per_age_num(Object new_per_age_num) {
                    this.new_per_age_num = new_per_age_num;
                }

                public Object getAll_age_num() {
                    return all_age_num;
                }

                public void setAll_age_num(Object all_age_num) {
                    this.all_age_num = all_age_num;
                }

                /**
                 * Returns Object while DataBean.getMax returns int, so code comparing a row max to
                 * the team max must convert this value first.
                 */
                public Object getMax() {
                    return max;
                }

                public void setMax(Object max) {
                    this.max = max;
                }

                public Object getLow_cus_num() {
                    return low_cus_num;
                }

                public void setLow_cus_num(Object low_cus_num) {
                    this.low_cus_num = low_cus_num;
                }

                public Object getAll_cus_num() {
                    return all_cus_num;
                }

                public void setAll_cus_num(Object all_cus_num) {
                    this.all_cus_num = all_cus_num;
                }

                public Object getAll_person_cus_num() {
                    return all_person_cus_num;
                }

                public void setAll_person_cus_num(Object all_person_cus_num) {
                    this.all_person_cus_num = all_person_cus_num;
                }

                public Object getAll_person_cus_num_dabiao() {
                    return all_person_cus_num_dabiao;
                }

                public void setAll_person_cus_num_dabiao(Object all_person_cus_num_dabiao) {
                    this.all_person_cus_num_dabiao = all_person_cus_num_dabiao;
                }

                public Object getAll_cus_num_dabiao() {
                    return all_cus_num_dabiao;
                }

                public void setAll_cus_num_dabiao(Object all_cus_num_dabiao) {
                    this.all_cus_num_dabiao = all_cus_num_dabiao;
                }

                /**
                 * Returns the primitive month; a stored 0 and a never-set month look the same to
                 * the caller.
                 */
                public int getMonth() {
                    return month;
                }

                public void setMonth(int month) {
                    this.month = month;
                }

                public Object getFenrum_category() {
                    return fenrum_category;
                }

                public void setFenrum_category(Object fenrum_category) {
                    this.fenrum_category = fenrum_category;
                }

                public Object getFenrum_amt() {
                    return fenrum_amt;
                }

                public void setFenrum_amt(Object fenrum_amt) {
                    this.fenrum_amt = fenrum_amt;
                }

                public Object getT0fenrum_amt() {
                    return t0fenrum_amt;
                }

                public void setT0fenrum_amt(Object t0fenrum_amt) {
                    this.t0fenrum_amt = t0fenrum_amt;
                }

                public Object getT1fenrum_amt() {
                    return t1fenrum_amt;
                }

                public void setT1fenrum_amt(Object t1fenrum_amt) {
                    this.t1fenrum_amt = t1fenrum_amt;
                }

                /**
                 * Returns the flag exactly as assigned; its type and allowed values are not
                 * constrained by this class.
                 */
                public Object getCus_flush_flag() {
                    return cus_flush_flag;
                }

                /**
                 * Accepts any Object, null included, and overwrites the previous flag without
                 * checks.
                 */
                public void setCus_flush_flag(Object cus_flush_flag) {
                    this.cus_flush_flag = cus_flush_flag;
                }
            }
        }
    }
}
