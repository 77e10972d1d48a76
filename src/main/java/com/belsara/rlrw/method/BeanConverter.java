/*
 * Converts a request bean into an ordered string map of its own instance fields, read by
 * reflection.
 */
package com.belsara.rlrw.method;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 实体转换：把请求实体的字段转成接口参数
 */
public class BeanConverter {

    /**
     * 字段名为键、字段值的文本为值；未赋值（null）的字段和静态字段不放入
     */
    public static Map<String, String> toMap(Object bean) {
        // Keeps insertion order, which follows getDeclaredFields; the platform does not promise
        // any particular order for those fields.
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (bean == null) {
            // A null bean yields an empty map, not null.
            return map;
        }
        // Only fields declared by the bean's own class are read; inherited fields are not
        // included.
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            try {
                // Lets private fields be read.
                field.setAccessible(true);
                Object value = field.get(bean);
                if (value != null) {
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
