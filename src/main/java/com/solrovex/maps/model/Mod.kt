/*
 * A mod entry holding only its title, serializable so it can travel as an Intent extra.
 */
package com.solrovex.maps.model

import java.io.Serializable

data class Mod(val title: String = "") : Serializable
