/*
 * Makes CityUseCase another name for source.ServiceSource; both names denote one type.
 */
package app.city

typealias CityUseCase = source.ServiceSource
