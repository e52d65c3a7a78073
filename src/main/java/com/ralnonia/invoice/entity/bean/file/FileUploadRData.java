/*
 * Carries one file link string, with chained Lombok setters and equality that includes the
 * inherited RequestBaseModel fields.
 */
package com.ralnonia.invoice.entity.bean.file;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@EqualsAndHashCode(callSuper = true)
@Data
@Accessors(chain = true)
public class FileUploadRData extends RequestBaseModel implements Serializable {

    private String fileLink;
}
