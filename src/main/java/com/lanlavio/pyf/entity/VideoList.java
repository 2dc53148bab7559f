/*
 * One page of videos: DataBeanX wraps the paging figures around that page's entries. Entries hold
 * only Strings and an int, so default Java serialization covers them without extra code.
 */
package com.lanlavio.pyf.entity;

import java.io.Serializable;
import java.util.List;

public class VideoList {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Paging figures are kept as sent, and a missing key reads as 0.
         */
        private int total;
        private int per_page;
        private int current_page;
        /**
         * This page's entries, which stay null when the key is absent.
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Passed between screens as the Intent extra "bean", so it is Serializable.
         */
        public static class DataBean implements Serializable {
            /**
             * video_manag_id : 9
             * video_manag_title : 标题
             * videofile : cover http://…jpg
             * video : http://…mp4
             * video_num : view count, shown as it is
             * size_type : 1 landscape, otherwise portrait
             */

            private String video_manag_id;
            private String video_manag_title;
            private String videofile;
            private String video;
            private String video_num;
            /**
             * When the key is missing this parses as 0, which takes the portrait branch like any
             * value other than 1.
             */
            private int size_type;

            public String getVideo_manag_id() {
                return video_manag_id;
            }

            public String getVideo_manag_title() {
                return video_manag_title;
            }

            public String getVideofile() {
                return videofile;
            }

            public String getVideo() {
                return video;
            }

            public String getVideo_num() {
                return video_num;
            }

            public int getSize_type() {
                return size_type;
            }
        }
    }
}
