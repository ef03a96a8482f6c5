/*
 * Generates random identifiers by stripping the four hyphens from a 36-character random UUID
 * string, leaving 32 hex characters.
 */
package com.bravobex.truck.tools;

import java.util.UUID;

/**
 * 数据库主键（VARCHAR2(32)）用的 UUID
 */
public class UUIDGenerator {

    /**
     * 32 位、不带 "-" 的随机 UUID
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
