/*
 * Holds one news entry split into two nested parts, its metadata and its copywriting text; Lombok
 * generates accessors, equals, hashCode and toString, and each setter returns the object so calls
 * chain.
 */
package com.ralnonia.invoice.entity.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class NewsListBean implements Serializable {

    /**
     * Either part may be null; nothing here requires both to be set.
     */
    private NewsCentreManagerBean newsCentreManager;
    private NewsCopyWriterBean newsCopyWriter;

    @Data
    @Accessors(chain = true)
    public static class NewsCentreManagerBean implements Serializable {

        private String copyWriterContentId;
        private String createTime;
        private String createrId;
        private String createrName;
        /**
         * Flags are boxed Integers, so an unset value reads as null rather than zero.
         */
        private Integer delFlag;
        private String desc;
        private String id;
        private String newsLead;
        private String newsPictureUrl;
        private Integer newsType;
        private Integer publishFlag;
        private String publishTime;
        private String publisherId;
        private String publisherName;
        private String title;
        private String updateTime;
        private String updaterId;
        private String updaterName;
    }

    @Data
    @Accessors(chain = true)
    public static class NewsCopyWriterBean implements Serializable {

        private String copyWriterContent;
        private String createTime;
        private String id;
        private String updateTime;
    }
}
