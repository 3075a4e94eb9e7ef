/*
 * An empty class with no state or members.
 */
package com.solrovex.maps.model

class Apk
