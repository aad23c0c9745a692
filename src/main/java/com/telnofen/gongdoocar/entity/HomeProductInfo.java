package com.telnofen.gongdoocar.entity;

/**
 * One product row of the home page list.
 */
public class HomeProductInfo extends CarProduct {
}
