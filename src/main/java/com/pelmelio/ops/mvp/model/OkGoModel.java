/*
 * Declares an empty class with no fields, methods or supertype beyond Object.
 */
package com.pelmelio.ops.mvp.model;

public class OkGoModel {
}
