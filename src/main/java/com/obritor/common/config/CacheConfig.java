/*
 * String constants AVATAR, AREA, CITY, PROVINCE and ADDRESS; only AVATAR's value is lowercase.
 */
package com.obritor.common.config;

public interface CacheConfig {
    String AVATAR = "avatar",
            AREA = "AREA",
            CITY = "CITY",
            PROVINCE = "PROVINCE",
            ADDRESS="ADDRESS";

}
