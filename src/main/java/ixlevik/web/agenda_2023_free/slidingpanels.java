package ixlevik.web.agenda_2023_free;

/**
 * The sliding panels module. Other modules only declare a field of this type, so it has no
 * members.
 */
public class slidingpanels {
}
