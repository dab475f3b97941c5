/*
 * Holds the base URL of the backend API as a shared constant.
 */
package com.obritor.common.quest;

public interface NetQuestConfig {
    String HTTP_API = "https://api.backend.example/Api/";
}
