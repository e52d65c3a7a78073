/*
 * Three-level label/value tree in which each top node holds ChildrenBeanX nodes, and those hold
 * ChildRenBean leaves, so nesting stops at depth three.
 */
package com.ralnonia.invoice.entity.bean.jsoncity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@Data
public class JsonCityBean implements Serializable {

    private String label;
    private String value;
    /**
     * Stays null until set, because Lombok does not initialise collections.
     */
    private List<ChildrenBeanX> children;

    @EqualsAndHashCode(callSuper = false)
    @Accessors(chain = true)
    @Data
    public static class ChildrenBeanX implements Serializable{

        private String label;
        private String value;
        private List<ChildRenBean> children;


    }
}
