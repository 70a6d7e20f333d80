package com.lanvitor.ankientertainer.util

/** Group 1 of every match in text, in order: for DictionaryClient.PLACEHOLDER_PATTERN, the placeholder keys. */
fun Regex.extractHanzi(text: String): List<String> = findAll(text).map { it.groupValues[1] }.toList()
