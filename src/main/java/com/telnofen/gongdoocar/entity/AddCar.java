package com.telnofen.gongdoocar.entity;

/**
 * The reply of adding a product to the cart; nothing in it is read.
 */
public class AddCar {
}
