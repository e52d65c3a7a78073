/*
 * Bundles an arbitrary data object with a list of files, each paired with its media type, plus a
 * type string. Lombok equality also compares the inherited RequestBaseModel fields.
 */
package com.ralnonia.invoice.entity.bean.file;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 文件数据上传实体类
 */
@EqualsAndHashCode(callSuper = true)
@Data
@Accessors(chain = true)
public class FileUploadData extends RequestBaseModel {


    private Object data;
    private List<FileEntry> fileEntries;
    private String type;


    public FileUploadData(Object data, FileEntry fileEntry) {
        this.data = data;
        fileEntries = new ArrayList<>();
        fileEntries.add(fileEntry);
    }

    @Data
    @Accessors(chain = true)
    public static class FileUploadDataBind {
        private String memberId;
    }

    @Data
    @Accessors(chain = true)
    @NoArgsConstructor
    @AllArgsConstructor
    public static class FileEntry {
        public String mediaType;

        public File file;

    }

}
