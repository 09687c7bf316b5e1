package de.minovel.prefix.config;

/**
 * Selects which of Config's four loaded files a getter reads.
 */
public enum ConfigType {

    CONFIG, LANGUAGE, TEMPLATE, SCOREBOARD;

}
