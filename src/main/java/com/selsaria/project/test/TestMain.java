/*
 * An empty class; TestClass passes it to fastjson's parseArray as the element type.
 */
package com.selsaria.project.test;

public class TestMain {
}
