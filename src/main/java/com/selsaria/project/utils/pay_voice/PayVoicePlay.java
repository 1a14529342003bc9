/*
 * Declares an empty public class that has no fields or methods.
 */
package com.selsaria.project.utils.pay_voice;

public class PayVoicePlay {
}
