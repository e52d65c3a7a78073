/*
 * Serializable value object carrying an id and bill number, a run of Integer fields, a
 * front-change info id, a back count, and lists of bill details and strings; Lombok @Data
 * generates its accessors, equals, hashCode and toString.
 */
package com.ralnonia.invoice.entity.bean.bill;

import com.ralnonia.invoice.entity.bean.BillDetailVO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DraftFlawVO implements Serializable {

    private String id;

    private String billNo;

    /**
     * Boxed Integer fields through acceptor may be null, so check before unboxing.
     */
    private Integer aba;

    private Integer abb;

    private Integer xiaohuitou;

    private Integer bshpm;

    private Integer repeat;

    private Integer pledge;

    private Integer shoubeibufu;

    private Integer inconsistency;

    private Integer canTransfer;

    private Integer remitterAssurer;

    private Integer expectRecite;

    private Integer special;

    private Integer blacklist;

    private Integer sensitive;

    private Integer information;

    private Integer specified;

    private Integer overdue;

    private Integer acceptor;

    private String draftFrontChangeInfoId;

    private Integer billBackCount;

    /**
     * Null until set, since no initializer is given.
     */
    private List<BillDetailVO> billDetails;

    private List<String> list;
}
