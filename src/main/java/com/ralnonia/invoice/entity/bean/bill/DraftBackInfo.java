package com.ralnonia.invoice.entity.bean.bill;

import com.ralnonia.invoice.entity.bean.RequestBaseModel;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 票据回款详情(DraftBackInfo)实体类
 */
@Data
@Accessors(chain = true)
public class DraftBackInfo extends RequestBaseModel implements Serializable {

  /**
   * 主键
   */
  private String id;

  /**
   * 创建时间
   */
  private String createTime;

  /**
   * 修改时间
   */
  private String updateTime;

  /**
   * 删除标记
   */
  private Integer delFlag;


  /**
   * 票据号码
   */
  private String billNo;

  /**
   * 背书类型
   */
  private String endorseType;


  /**
   * 备用字段1
   */
  private String field1;

  /**
   * 备用字段2
   */
  private String field2;

  /**
   * 备用字段3
   */
  private String field3;

  /**
   * 备用字段4
   */
  private String field4;

  /**
   * 备用字段5
   */
  private String field5;

  /**
   * 顺序号
   */
  private Integer orderNum;

  /**
   * 关联的回款记录id
   */
  private String draftBackRecordId;


}
