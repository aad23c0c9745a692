/*
 * Subclasses convert a reply's Body object into the typed Result, or throw SaException.
 */
package com.telnofen.gongdoocar.connect;

/**
 * Turns the Body of a successful reply into the request's result.
 */
public abstract class BodyParser<Result> {
    public abstract Result parse(Object body) throws SaException;
}
