package com.zenroro.scanner.models;

public class Myfriend {
	public long id; // 0 until saved
	public String firstname;
	public String lastname;
	public boolean active; // in favourites
}
