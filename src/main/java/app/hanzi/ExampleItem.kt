package app.hanzi

/** One mnemonic example row: the character and "character — story". */
data class ExampleItem(val character: String, val text: String)
