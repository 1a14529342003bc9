/*
 * An empty class that declares no fields or methods.
 */
package com.selsaria.project.utils;

public class FileUtils {
}
