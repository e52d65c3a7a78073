/*
 * Holds the state of one file download: an identifier, an integer progress value, the resulting
 * File and any Exception, with chained Lombok setters.
 */
package com.ralnonia.invoice.entity.bean.file;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;

import java.io.File;
import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@EqualsAndHashCode(callSuper = true)
@Data
@Accessors(chain = true)
public class DownloadProgress extends RequestBaseModel implements Serializable {

    private String UUID;
    private int progress;
    private File file;
    private Exception e;

}
