package pelnozo;

import java.time.LocalDate;

import java.util.List;

import kotlin.coroutines.Continuation;

import ru.cybenia.app.domain.model.service.cyronor.CyroNorAnnulOrderResult;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorCancelOrderResult;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorDigest;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorFare;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorFormOrderResult;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorPassenger;
import ru.cybenia.app.domain.model.variant.cyronor.CyroNorFareDetails;

/**
 * API service for Cyronor.
 */
public interface CyroNorApi {

  /**
  * Получить дайджест.
  *
  * @param groupId ID группы пользователя.
  * @param date Дата формирования дайджеста.
  * @param routeId ID выбранного маршрута.
  * @param passengers Список пассажиров.
  * @return Дайджест.
  */
  Object requestDigest(long groupId, LocalDate date, int routeId, List<CyroNorPassenger> passengers,
    Continuation<? super CyroNorDigest> continuation);

  /**
  * Отмена заказа.
  *
  * @param groupId ID группы пользователя.
  * @param eOrderId ID электронного заказа.
  * @return Результат отмены.
  */
  Object cancelOrder(long groupId, long eOrderId, Continuation<? super CyroNorCancelOrderResult> continuation);

  /**
  * Аннулирование заказа.
  *
  * @param eOrderId ID электронного заказа.
  */
  Object annulOrder(long eOrderId, Continuation<? super CyroNorAnnulOrderResult> continuation);

  /**
  * Установить ID выбранной группы.
  *
  * @param groupId ID группы.
  */
  void setCompanyId(long groupId);

  /**
  * Сведения по тарифам.
  *
  * @param eOrderId ID электронного заказа.
  * @param route Номер маршрута.
  * @return Сведения по тарифам.
  */
  Object getFareDetails(long eOrderId, int route, int moneyType, String passengers,
    Continuation<? super List<CyroNorFareDetails>> continuation);

  /**
  * Оформление заказа.
  *
  * @param eOrderId ID электронного заказа.
  */
  Object formOrder(long eOrderId, Continuation<? super CyroNorFormOrderResult> continuation);

  /**
  * Получить список тарифов.
  *
  * @param groupId ID группы.
  * @return Список тарифов.
  */
  Object getFares(long groupId, long digest, Continuation<? super List<CyroNorFare>> continuation);

  /**
  * Получить ID группы.
  *
  * @return ID группы.
  */
  long getCompanyId();

}
