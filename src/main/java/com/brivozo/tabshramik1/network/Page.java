/*
 * Holds one page of a paged reply: the items plus fields for page position and count.
 */
package com.brivozo.tabshramik1.network;

import java.util.List;

public class Page<T> {
    public List<T> content;
    public boolean empty;
    public boolean first;
    public boolean last;
    public int number;
    public int size;
    public int numberOfElements;
    public int totalElements;
    public int totalPages;
}
