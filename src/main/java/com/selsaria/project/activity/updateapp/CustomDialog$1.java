package com.selsaria.project.activity.updateapp;

import com.melterex.update.widget.DownlaodCallback;

class CustomDialog$1 implements DownlaodCallback {
   /**
    * Empty body, so both progress and message are ignored.
    */
   @Override
   public void a(int progress, String message) {
   }
}
