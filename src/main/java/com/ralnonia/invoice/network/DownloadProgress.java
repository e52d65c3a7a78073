/*
 * Holder pairing an identifier with a progress value, a file and an exception; @Accessors(chain =
 * true) makes setters return this for chaining, and equality includes base-model fields.
 */
package com.ralnonia.invoice.network;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;

import java.io.File;
import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public class DownloadProgress extends RequestBaseModel implements Serializable {
    private String UUID;
    private int progress;
    private File file;
    private Exception e;
}
