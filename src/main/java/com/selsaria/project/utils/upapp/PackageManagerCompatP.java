/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.selsaria.project.utils.upapp;

public class PackageManagerCompatP {

}
