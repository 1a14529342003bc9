package com.just.agentweb.action;

/** Stand-in for AgentWeb's PermissionInterceptor (AgentWeb is not served here). */
public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
